// Stand-in for the views that the retired Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// no longer served) made for layout menu_item: each view of the row, looked up by its id. Only the
// views that adapters/MenuAdapter reads.
package kotlinx.android.synthetic.main.menu_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tj.alif.mobi.R

val View.layout_parent: View get() = findViewById<View>(R.id.layout_parent)!!
val View.label: TextView get() = findViewById<TextView>(R.id.label)!!
val View.icon: ImageView get() = findViewById<ImageView>(R.id.icon)!!
val View.not_count: TextView get() = findViewById<TextView>(R.id.not_count)!!
val View.info: View get() = findViewById<View>(R.id.info)!!
