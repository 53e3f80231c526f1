package com.zaldenor.aliyunlistplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All content comes from the layout. This activity holds no player logic.
        setContentView(LayoutIds.activity_main)
    }
}
