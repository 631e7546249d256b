package com.evlarex.hunweapaddon

import androidx.appcompat.app.AppCompatActivity

// Its NavHostFragment starts on HomeFragment (res/xml/nav_graph.xml).
class MainActivity : AppCompatActivity(R.layout.activity_main)
