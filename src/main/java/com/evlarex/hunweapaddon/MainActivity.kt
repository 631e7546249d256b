/*
 * Shows the activity_main layout and adds no behaviour of its own.
 */
package com.evlarex.hunweapaddon

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity(R.layout.activity_main)
