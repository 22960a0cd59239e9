package com.melveren.muzik.view.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveren.muzik.R;

/**
 * A search box over a line that tells when a search found nothing. Each change of the text goes to
 * the listener's search, the keyboard's search action to searchActionResult.
 */
public class SearchResultView extends LinearLayout {

    public final EditText searchEText;
    private final TextView resultText;
    private SearchListener searchListener;

    public SearchResultView(Context context) {
        this(context, null);
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchEText = new EditText(context);
        searchEText.setSingleLine(true);
        searchEText.setHint(R.string.search_hint);
        searchEText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        resultText = new TextView(context);
        resultText.setVisibility(GONE);
        addView(searchEText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(resultText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchEText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchListener != null) {
                    searchListener.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                searchListener.searchActionResult(searchEText.getText().toString());
                return true;
            }
            return false;
        });
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Shows that the search for text found nothing.
     */
    public void setSearchResult(String text) {
        resultText.setText(getContext().getString(R.string.search_no_result, text));
        resultText.setVisibility(VISIBLE);
    }

    public void setSearchResultVisibility(int visibility) {
        resultText.setVisibility(visibility);
    }
}
