/*
 * Shows the activity_main layout on creation; it holds no player logic of its own.
 */
package com.zaldenor.aliyunlistplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaldenor.dy_module_teamoments.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
