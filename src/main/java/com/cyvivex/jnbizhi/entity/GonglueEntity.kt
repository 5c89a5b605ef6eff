/*
 * One guide: a title and its full text, both required.
 */
package com.cyvivex.jnbizhi.entity

data class GonglueEntity(val title: String, val content: String)
