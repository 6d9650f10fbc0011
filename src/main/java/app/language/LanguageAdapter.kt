/*
 * Shows selectable languages in a RecyclerView, each row with a name, native name, flag and check
 * mark. setLanguages supplies the list. A row click goes through select, which notifies the
 * listener, marks that model selected and clears every other model with a different name, then
 * rebinds all rows. Selection state lives in the LanguageModel objects themselves. Binding a
 * selected row also reports its code to LanguageChangerActivity.setSelectedLanguage.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.Brisatec.hiddencameradetector.R
import com.Brisatec.hiddencameradetector.languagemodule.LanguageChangerActivity
import com.bumptech.glide.Glide

class LanguageAdapter(mCtx: Context, mOnClickLangItem: OnLanguageClickListener) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Null until setLanguages is called. getItemCount treats null as zero rows, while
     * selectLanguage, selectFirst and bindLanguage require the list to be set.
     */
    private var languages: List<LanguageModel>? = null
    private val context: Context = mCtx
    private val listener: OnLanguageClickListener

    init {
        listener = mOnClickLangItem
    }

    fun setLanguages(languages: List<LanguageModel>) {
        this.languages = languages
        notifyDataSetChanged()
    }

    /**
     * Deselects every entry whose name differs from the given one, but does not select the given
     * entry itself; select does that beforehand. Entries that share the given name keep their
     * current state.
     */
    fun selectLanguage(languageModel: LanguageModel) {
        for (i in languages!!.indices) {
            if (languages!![i].name != languageModel.name) {
                languages!![i].setSelected(false)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Marks the first entry without clearing the others, and the list must be non-empty.
     */
    fun selectFirst() {
        languages!![0].setSelected(true)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (languages != null) {
            languages!!.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindLanguage(holder, position)
    }

    fun bindLanguage(langViewHolder: LanguageViewHolder, i: Int) {
        langViewHolder.bind(languages!![i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LanguageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_lang_option, viewGroup, false)
        return LanguageViewHolder(view)
    }

    inner class LanguageViewHolder(myView: View) : RecyclerView.ViewHolder(myView) {
        lateinit var relativeLayout: RelativeLayout
        private var codeText: TextView
        private var nameText: TextView
        private var flagImage: ImageView
        private var checkImage: ImageView

        init {
            nameText = itemView.findViewById(R.id.nameTextView)
            codeText = itemView.findViewById(R.id.codeTextView)
            flagImage = itemView.findViewById(R.id.flagImageView)
            checkImage = itemView.findViewById(R.id.checkImageView)
            relativeLayout = itemView.findViewById(R.id.relativeLayout)
        }

        /**
         * Colours swap between the two states. Selected rows get a light_color background with
         * overlay_text text, and unselected rows get the reverse.
         */
        fun bind(languageModel: LanguageModel) {
            nameText.text = languageModel.name
            codeText.text = languageModel.nativeName

            Glide.with(context).load(languageModel.flagUrl).into(flagImage)

            if (languageModel.isSelected) {
                checkImage.visibility = View.VISIBLE
                // The chosen code is reported during binding, so this runs each time a selected
                // row is bound, including after every notifyDataSetChanged.
                LanguageChangerActivity.setSelectedLanguage(languageModel.code)
                relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.light_color))
                nameText.setTextColor(ContextCompat.getColor(context, R.color.overlay_text))
                codeText.setTextColor(ContextCompat.getColor(context, R.color.overlay_text))
            } else {
                checkImage.visibility = View.GONE
                nameText.setTextColor(ContextCompat.getColor(context, R.color.light_color))
                codeText.setTextColor(ContextCompat.getColor(context, R.color.light_color))
                relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.overlay_text))
            }
            // The listener is set on every bind so a click refers to the model now shown in this
            // recycled row.
            itemView.setOnClickListener { view: View? ->
                select(
                    languageModel,
                    view
                )
            }
        }

        /**
         * The listener is told first, before this model is marked and the others cleared.
         * notifyDataSetChanged in selectLanguage then rebinds every row.
         */
        fun select(languageModel: LanguageModel, view: View?) {
            listener.onLanguageSelected(languageModel)
            languageModel.setSelected(true)
            selectLanguage(languageModel)
        }
    }

    interface OnLanguageClickListener {
        fun onLanguageSelected(languageModel: LanguageModel?)
    }
}
