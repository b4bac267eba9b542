/*
 * Lets the user fill a fixed row of slots with pictures from the device's image store. setupViews
 * builds slots from the intent, clamps current, wires both lists and starts loadImages, whose
 * background thread fills the three-column gallery. Tapping a gallery cell calls pick, which
 * writes slots[current] and moves current on. The horizontal slot strip reads the same slots and
 * current, and a tap there chooses a slot or clears it. updateTitle reflects each change, and
 * onDone hands back slots as they stand.
 */
package com.soltara.cyrevio.ui.activity

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.IntentExtras
import com.bumptech.glide.Glide
import com.framestudio.familyframecollage.R
import com.soltara.cyrevio.base.BaseActivity
import com.soltara.gallery.model.PhotoModel
import java.io.File

/**
 * Photo picker. In: EXTRA_PHOTO_MODEL_LIST (one entry per slot, null = empty; without it
 * EXTRA_NUM_OF_PHOTOS empty slots), EXTRA_CURRENT_INDEX_SELECTED (the slot the first pick fills),
 * EXTRA_PHOTO_STYPE (the caller's kind, passed through unread). Out: RESULT_OK with
 * EXTRA_CHANGED_PHOTOS, the slots in the same order and length; back cancels.
 */
class SelectImageActivity : BaseActivity<ViewBinding>() {
    /**
     * One entry per slot, null while empty. Its length is set once in setupViews and not changed
     * afterwards, so the result lines up with the caller's slots.
     */
    private val slots = ArrayList<PhotoModel?>()
    /**
     * The gallery's contents, replaced only on the main thread once loadImages finishes.
     */
    private val images = ArrayList<PhotoModel>()
    /**
     * Index of the slot the next pick fills and the one the strip highlights. It is clamped into
     * range in setupViews.
     */
    private var current = 0
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var slotAdapter: SlotAdapter
    private lateinit var tvTitle: TextView

    override fun createBinding(): ViewBinding {
        val root = LayoutInflater.from(this).inflate(R.layout.activity_select_image, null)
        return ViewBinding { root }
    }

    override fun setupViews() {
        val given = intent.getParcelableArrayListExtra<PhotoModel>(IntentExtras.PHOTO_MODEL_LIST)
        if (given != null) {
            slots.addAll(given)
        } else {
            repeat(intent.getIntExtra(IntentExtras.NUM_OF_PHOTOS, 1)) { slots.add(null) }
        }
        // coerceIn throws when the upper bound is below the lower one, so maxOf keeps the range at
        // 0..0 when there are no slots. For example, 3 slots and an index of 5 give 2.
        current = intent.getIntExtra(IntentExtras.CURRENT_INDEX, 0).coerceIn(0, maxOf(slots.size - 1, 0))

        tvTitle = findViewById<TextView>(R.id.tv_select_title)!!
        findViewById<View>(R.id.btn_select_back)!!.setOnClickListener { onBack() }
        findViewById<View>(R.id.btn_select_done)!!.setOnClickListener { onDone() }

        galleryAdapter = GalleryAdapter()
        val gallery = findViewById<RecyclerView>(R.id.rv_select_gallery)!!
        gallery.layoutManager = GridLayoutManager(this, 3)
        gallery.adapter = galleryAdapter
        slotAdapter = SlotAdapter()
        val slotList = findViewById<RecyclerView>(R.id.rv_select_slots)!!
        slotList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        slotList.adapter = slotAdapter
        // These come last because they read tvTitle and galleryAdapter, the lateinit fields
        // assigned above.
        updateTitle()
        loadImages()
    }

    override fun onBack() {
        // Back finishes with no data, so no slots are sent back.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** Reads the image rows off the main thread, keeps those whose file exists, sorts by PhotoModel's stored key. */
    private fun loadImages() {
        val context = applicationContext
        Thread {
            val found = ArrayList<PhotoModel>()
            val projection = arrayOf("_data", "_display_name", "bucket_display_name", "date_added", "orientation")
            // Columns are read by position below, so their order in projection matters. A null
            // cursor leaves found empty, and the gallery is still refreshed with an empty list.
            context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
                ?.use { c ->
                    while (c.moveToNext()) {
                        val path = c.getString(0) ?: continue
                        if (!File(path).exists()) continue
                        val model = PhotoModel(context)
                        model.imagePath = path
                        // A missing name falls back to the path's file name. A missing folder or
                        // orientation becomes an empty string.
                        model.pictureName = c.getString(1) ?: File(path).name
                        model.folderName = c.getString(2) ?: ""
                        model.dateAdded = c.getLong(3)
                        model.orientation = c.getString(4) ?: ""
                        found.add(model)
                    }
                }
            found.sort()
            runOnUiThread {
                images.clear()
                images.addAll(found)
                galleryAdapter.notifyDataSetChanged()
            }
        }.start()
    }

    /** Fills the current slot, then moves to the next empty slot after it (wrapping); stays when all are full. */
    private fun pick(model: PhotoModel) {
        // With no slots, slots[current] would be out of bounds, so the pick is ignored.
        if (slots.isEmpty()) return
        slots[current] = model.copy()
        // Example: slots [A, null, null, B] with current 3. The modulo wraps step 1 to index 0,
        // which is full, and step 2 to index 1, which is empty, so current becomes 1. If there is
        // no gap, current stays on the slot just filled.
        for (step in 1 until slots.size) {
            val i = (current + step) % slots.size
            if (slots[i] == null) {
                current = i
                break
            }
        }
        slotAdapter.notifyDataSetChanged()
        updateTitle()
    }

    private fun onDone() {
        // all is true for an empty list too, so with zero slots Done only shows the toast and
        // never finishes.
        if (slots.all { it == null }) {
            Toast.makeText(this, R.string.select_image_none, Toast.LENGTH_SHORT).show()
            return
        }
        val data = Intent()
        data.putParcelableArrayListExtra(IntentExtras.CHANGED_PHOTOS, slots)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun updateTitle() {
        tvTitle.text = getString(R.string.select_image_title) + " " +
            getString(R.string.select_image_count, slots.count { it != null }, slots.size)
    }

    private inner class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_image, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = images[position]
            // The item layout's root is cast to ImageView, so item_select_image must have an
            // ImageView as its root.
            Glide.with(this@SelectImageActivity).load(model.imagePath).centerCrop().into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { pick(model) }
        }

        override fun getItemCount() = images.size
    }

    private inner class SlotAdapter : RecyclerView.Adapter<SlotAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val thumb: ImageView = view.findViewById<ImageView>(R.id.iv_slot_thumb)!!
            val number: TextView = view.findViewById<TextView>(R.id.tv_slot_number)!!
            val remove: View = view.findViewById<View>(R.id.iv_slot_remove)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_slot, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = slots[position]
            holder.itemView.setBackgroundColor(
                if (position == current) ContextCompat.getColor(this@SelectImageActivity, R.color.select_image_slot_current) else 0
            )
            holder.number.text = (position + 1).toString()
            holder.number.visibility = if (model == null) View.VISIBLE else View.GONE
            holder.remove.visibility = if (model == null) View.GONE else View.VISIBLE
            if (model == null) {
                Glide.with(this@SelectImageActivity).clear(holder.thumb)
            } else {
                Glide.with(this@SelectImageActivity).load(model.imagePath).centerCrop().into(holder.thumb)
            }
            holder.itemView.setOnClickListener {
                // The index is read when clicked rather than captured from position, so it matches
                // the holder's place at that moment.
                current = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
            holder.remove.setOnClickListener {
                // Removing also makes that slot current, so the next pick refills it.
                current = holder.bindingAdapterPosition
                slots[current] = null
                notifyDataSetChanged()
                updateTitle()
            }
        }

        override fun getItemCount() = slots.size
    }
}
