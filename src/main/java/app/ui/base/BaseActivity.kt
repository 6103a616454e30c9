/*
 * Abstract AppCompatActivity base for the app's activities, with no added members.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
