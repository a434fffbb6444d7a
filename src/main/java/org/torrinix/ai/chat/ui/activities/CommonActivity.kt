/*
 * Empty abstract base that adds nothing to AppCompatActivity.
 */
package org.torrinix.ai.chat.ui.activities

import androidx.appcompat.app.AppCompatActivity

abstract class CommonActivity : AppCompatActivity()
