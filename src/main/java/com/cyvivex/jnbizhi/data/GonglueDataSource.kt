package com.cyvivex.jnbizhi.data

import com.cyvivex.jnbizhi.entity.GonglueEntity
import org.json.JSONArray

// The guides ship as gonglue.json on the class path: an array of {"kind", "title", "content"}.
object GonglueDataSource {

    fun load(kind: String): MutableList<GonglueEntity> {
        val json = javaClass.getResourceAsStream("/gonglue.json")!!.bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        return (0 until array.length()).map { array.getJSONObject(it) }
            .filter { it.getString("kind") == kind }
            .mapTo(ArrayList()) { GonglueEntity(it.getString("title"), it.getString("content")) }
    }
}
