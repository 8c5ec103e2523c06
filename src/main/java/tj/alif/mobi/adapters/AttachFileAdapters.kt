/*
 * Lists attached files and reports which one the user wants removed. Each row shows a generated
 * name and the file size in kilobytes, and tapping its remove image passes the row's position to
 * the listner callback. The caller swaps in the whole new list through dataChanged, which redraws
 * every row.
 */
package tj.alif.mobi.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.File

import tj.alif.mobi.R
import tj.alif.mobi.utils.ImageUtils

class AttachFileAdapters(
    private var list: ArrayList<File>,
    private val listner: (position: Int) -> Unit
) :
    RecyclerView.Adapter<AttachFileAdapters.RecyclerViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun dataChanged(newlist: ArrayList<File>) {
        list = newlist
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (list.isNotEmpty()) {
            // The name comes from the position, not the file, so the third row reads "IMG_3"
            // whatever the file is called.
            holder.attachedFileTitle.text = "IMG_${position + 1}"
            val convertByteToKB = ImageUtils.convertByteToKB(list[position].length())
            holder.attachedFileSize.text = "${convertByteToKB}kb"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attach_file, parent, false)
        return RecyclerViewHolder(view, listner)
    }


    class RecyclerViewHolder(private val view: View, private val listner: (Int) -> Unit) :
        RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if item_attach_file lacks one of these ids.
         */
        val attachedFileTitle: TextView = view.findViewById<TextView>(R.id.attachedFileTitle)!!
        val attachedFileSize: TextView = view.findViewById<TextView>(R.id.attachedFileSize)!!
        private val image: ImageView = view.findViewById<ImageView>(R.id.removeAttachedFileImageView)!!

        init {
            image.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current place even
                // after earlier changes to the list.
                listner(adapterPosition)
            }
        }
    }
}
