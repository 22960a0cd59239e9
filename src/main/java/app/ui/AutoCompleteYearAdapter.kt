package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melveren.muzik.R

class AutoCompleteYearAdapter(context: Context, _list: List<String>) : ArrayAdapter<String>(context, 0, _list) {
    private val items: List<String> = _list
    /**
     * This is its own copy, so changing it leaves the caller's list alone. getCount and getItem
     * read the inherited list, which the adapter's filter narrows.
     */
    private val filteredItems: MutableList<String> = ArrayList(_list)

    override fun getItem(position: Int): String {
        return super.getItem(position)!!
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View

        // A row is inflated only when no recycled view is passed. The context must be an Activity,
        // or the cast throws.
        view = if (convertView == null) {
            (context as Activity).layoutInflater.inflate(R.layout.row_autocompleted_year_text, parent, false)
        } else {
            convertView
        }
        (view.findViewById<View>(R.id.tv_autocompleted_year_text) as TextView).text = getItem(position)
        return view
    }
}
