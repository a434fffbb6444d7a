@file:JvmName("ServerApiKt")

package org.torrinix.ai.chat.data.repo

/**
 * This must be a compile-time const so ServerApi's annotation URLs can embed it.
 */
const val baseUrl = "https://chat-api.example"
