/*
 * A custom LinearLayout search bar whose layout, hint and behaviour are set in the constructor
 * from XML attributes, chiefly a type string that picks one of several setup methods. Each setup
 * inflates its own layout, binds the EditText and any buttons, and calls setupSearchView, which
 * wires the focus, touch, editor-action and text-change listeners. Typed text is debounced on a
 * main-thread handler and then passed to dispatchSearch, which forwards it to the SearchListener2
 * as a text search or a tokenised tag search. Listeners and the BaseActivity are set through
 * setters after construction, so setSearchListener must run before the user types, and
 * setBaseActivity must run before setLastSearchListener builds the last-search adapter, which gets
 * this component as its ConnectionListener.
 */
package com.melveren.muzik.search.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.SearchKeywordItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;


import app.connection.ConnectionEvents;

import app.search.GeneralSearchListener;
import app.search.SearchListener2;
import app.search.SongListListener;

import utils.KeyboardHelper;
import utils.QueryTokenizer;

/**
 *
 * Farklı ekranlar için xml attribute'lerine göre yapılandırılan arama componenti.
 *
 */

public class SearchComponent extends LinearLayout implements ConnectionEvents.ConnectionListener {

    /**
     * Shared empty value used to clear the field; setting it fires the text watcher like any other
     * edit.
     */
    public static final CharSequence EMPTY_TEXT = "";

    public Context context;

    /**
     * Used by onEditorAction to close the soft keyboard.
     */
    public KeyboardHelper keyboardHelper;

    public AppCompatEditText searchEditText; // Arama yapılacak text inputu

    public ImageButton cleanButton;

    public ImageButton actionButton;

    // Görüntü - bunlar xml dosyasından okunup geliyor custom attribute'teki değerler ile
    public Boolean showSideButtons;
    public Integer searchHeight; // Searchın yüksekliği
    public String hintText; // Arama inputunun ipucu yazısı - default ifade
    public String searchType; // Arama componentinin tipi
    public Integer minQueryLength; // Ne kadar karakter girildiğinde arama başlatılacağı - (default : 2)
    public SearchListener2 searchListener;
    /**
     * Must be set before setupLastSearchList runs, because it is handed to the adapter when the
     * adapter is built.
     */
    public ConnectionEvents.ConnectionCallback lastSearchListener; // Son aramalar adaptörüne verilen dinleyici
    public GeneralSearchListener generalSearchListener; // genel arama işlemlerini yapan dinleyici
    public LinearLayout lastSearchLayout; // Son aramaların gösterildiği layout
    public RecyclerView lastSearchRecycler; // Son aramaları gösterilen recycler
    /**
     * Null until setLastSearchListener has run with showLastSearches on, so its size and item
     * methods are only usable after that.
     */
    public ConnectionEvents lastSearchAdapter; // Son araması gösteren adaptör
    public Button clearLastSearchesButton; // Son aramaları temizlemeye yarayan buton
    public TextView noLastSearchText; // Son aramalar yoksa yada temizlendiyse uyarı veren yazı
    public int drawableLeftIndex = 0;// getCompoundDrawables() içinde left 0. indexte, right 2. indexte
    public int drawableRightIndex = 2;
    public Boolean showLastSearches; // last searchların gösterilip gösterilmeyeceği tutulan field
    public Boolean showFlagTwo;
    public ImageButton rightButton, leftButton; // Side yerleşmiş 2 button. Right left belirtiliyor

    public SongListListener songListListener;

    public BaseActivity baseActivity;

    // şarkı aradığında biraz beklesin diye kullanılan değişken
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the latest scheduled search; afterTextChanged cancels it before posting a replacement,
     * so only the last edit within the delay runs a search.
     */
    public Runnable pendingSearch;

    // Taglerle aramak gerekirse diye
    public Boolean useTagSearch;

    // Gösterilecek en fazla son arama sayısı
    public int maxLastSearchItems;

    public SearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Caps how many last-search entries trimToMaxItems keeps, so five stored items show as
        // three.
        maxLastSearchItems = 3;

        // The zero arguments mean no default style attribute or resource; the array must be
        // recycled, which the finally block does.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchComponent, 0 ,0); // styleableden SearchComponenti al

        this.keyboardHelper = new KeyboardHelper(context); // sanal klavye gizleme kontrolü
        this.context = context;

        try{
            // Değerleri componentten al (indexler R.styleable.SearchComponent sırasına göre)
            hintText = a.getString(6);
            hintText = hintText == null ? "Bir Arama Yapın" : hintText; // xml'den gelmezse default text kullan

            searchType = a.getString(7);
            searchType = searchType == null ? "general" : searchType; // type belirtilmezse kullanılacak genel arama karakteristiğidir.

            // Defaults to 2 when the attribute is absent; both onTextChanged and isQueryLongEnough
            // compare against it.
            minQueryLength = a.getInteger(3, 2);

            // The dimension comes back in pixels and is truncated to int; the fallback is the
            // shared search height resource.
            searchHeight = (int)a.getDimension(5, context.getResources().getDimension(R.dimen.search_etext_heigth));

            // Read before the switch because setupGeneralSearch calls hideLastSearches, which
            // checks this flag.
            showLastSearches = a.getBoolean(2, true);

            showFlagTwo = a.getBoolean(1, true);

            showSideButtons = a.getBoolean(4, false);

            // When true, dispatchSearch sends lowercase tokens instead of the raw query.
            useTagSearch = a.getBoolean(0, false);

            // Yönlendirme burası
            switch (searchType) {
                // Only the songlist setup binds actionButton and cleanButton, and only the general
                // setup binds the last-search views, so members that touch those views depend on
                // the chosen type.
                case "general":
                    setupGeneralSearch();
                    break;
                case "library-list":
                    setupLibraryListSearch();
                    break;
                case "library-performer":
                    setupLibraryPerformerSearch();
                    break;
                case "library-album":
                    setupLibraryAlbumSearch();
                    break;
                case "songlist":
                    setupSongListSearch();
                    break;
                case "bottomsheet":
                    setupMainBottomSheetSearch();
                    break;
                case "add-song":
                    setupAddSongSearch();
                    break;
                case "offline_album" :
                    setupOfflineAlbumSearch();
                    break;
                case "offline_list" :
                    setupOfflineListSearch();
                    break;
                case "offline_song":
                    setupOfflineSongSearch();
                    break;

                // Any unrecognised type string falls back to the general layout.
                default:
                    setupGeneralSearch();
                    break;
            }

        }
        finally { a.recycle(); } // Bellek için nesneleri bırak

    }

    /**
     * Passes the type along so one listener can serve several components; searchListener must
     * already be set.
     */
    private void onFocusChanged(View view, boolean focus) {
        searchListener.onFocusChanged(searchType, focus);
    }

    /**
     * On ACTION_UP, an x position at or past the right edge minus the right padding and the right
     * drawable's width counts as a right click. One within the left edge plus the left padding and
     * the left drawable's width counts as a left click, and anything else marks the search active.
     * For example, with right 1000, padding 20 and a drawable 48 wide, a raw x of 932 or more is a
     * right click. Every event is then passed on to onTouchEvent.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                if(event.getRawX() >= (searchEditText.getRight() - searchEditText.getPaddingRight() - searchEditText.getCompoundDrawables()[drawableRightIndex].getBounds().width())) {
                    System.out.println("Sağ Button");
                    searchListener.onRightClick(searchType);
                } else if (event.getRawX() <= (searchEditText.getCompoundDrawables()[drawableLeftIndex].getBounds().width() + searchEditText.getLeft() + searchEditText.getPaddingLeft()))
                {
                    System.out.println("Sol Button");
                    searchListener.onLeftClick(searchType);
                }
                else {
                    searchListener.setActiveState(searchType,Boolean.TRUE );
                }

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                searchListener.setActiveState(searchType,Boolean.TRUE );
            }

            searchListener.onTouchEvent(this.searchType, v, event);

        } catch (Exception e) {}
        // Returning false leaves the event unconsumed, so the EditText still moves the cursor and
        // takes focus. An exception above, such as from the null entry getCompoundDrawables gives
        // for a side with no drawable, is caught and ends in this same return.
        return false;
    }

    /* Klavyedeki eylem tuşuna basıldığında klavyeyi gizler */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the editor action go on to its default handling after the keyboard
        // is hidden.
        keyboardHelper.hideKeyboard(searchEditText);
        return false;
    }

    /**
     * Sol butona tiklandiginda searchListenere this.searchType parametresi gonderilir.
     */
    private void onLeftClick(View view) {
        searchListener.onLeftClick(searchType);
    }

    private void onRightClick(View view) {
        searchListener.onRightClick(searchType);
    }

    // Dinamik olarak yükseklik ayarlamak için
    private void setHeight(final Integer heightValue) {
        // Width stays MATCH_PARENT and only the height comes from the argument; actionButton must
        // be bound, which only the songlist setup does.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, heightValue);
        searchEditText.setLayoutParams(params);

        ViewGroup.LayoutParams actionButtonParams = actionButton.getLayoutParams();
        actionButtonParams.height = heightValue;
        actionButton.setLayoutParams(actionButtonParams);
    }

    /**
     * Notifies the general listener, empties the adapter and hides the panel, in that order; it
     * does nothing when last searches are disabled.
     */
    private void clearLastSearches(final View view) {

        if (showLastSearches) {
            generalSearchListener.onClearLastSearches();
            lastSearchAdapter.clearAll();
            hideLastSearchView();
        }
    }

    /**
     * This only ever shows the panel, and only when the adapter holds at least one item; hiding is
     * left to hideLastSearches.
     */
    public final void updateLastSearchVisibility() {
        if (showLastSearches && lastSearchAdapter.getListSize() != 0) {
            lastSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    public void refresh() {
        updateLastSearchVisibility();
    }

    /**
     * Used by the debounced runnable; it just calls dispatchSearch on the given instance.
     */
    public static void dispatchSearchStatic(SearchComponent item, String str, String str2) {
        item.dispatchSearch(str, str2);
    }

    /**
     * An empty query, or one shorter than minQueryLength, clears the results instead of searching,
     * so with the default of 2, "a" clears and "ab" searches. With useTagSearch on, the query is
     * lowercased and tokenised first. Without a listener, nothing happens.
     */
    public final void dispatchSearch(String type, String query) {
        if (isQueryLongEnough(query)) {
            if(searchListener != null) {
                if (useTagSearch) {
                    QueryTokenizer tokenizer = new QueryTokenizer();
                    ArrayList<String> tokenize = tokenizer.tokenize(query.toLowerCase());
                    searchListener.dispatchTagSearch(type, tokenize);
                } else {
                    searchListener.dispatchTextSearch(type, query);
                }
            }
        } else if (searchListener != null) {
            searchListener.clearResults();
        }
    }

    /**
     * A press first marks the search inactive. The general type then also hides the button and
     * notifies the general listener, the songlist type notifies the song list listener, and other
     * types stop after the state change.
     */
    public final void setupActionButton() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchListener.setActiveState(searchType, Boolean.FALSE);

                if (searchType.equals("general")) {
                    setActionButton(Boolean.FALSE);
                    generalSearchListener.onActionPressed();
                }
                else if (searchType.equals("songlist")){
                    songListListener.onActionPressed();
                }

            }
        });
    }

    /**
     * Clearing goes through the text watcher, which hides the clean button and schedules a search
     * for the empty query, and that search then clears the results.
     */
    public final void setupCleanButton() {
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText(EMPTY_TEXT);
            }
        });
    }

    // Arama alanındaki metni temizliyoruz.
    public void clearText(){
        searchEditText.setText(EMPTY_TEXT);
    }

    // Son aramalar gösterilecekse recycler ve adaptör burada hazırlanır
    public void setupLastSearchList() {
        if (showLastSearches) {
            lastSearchRecycler.setVisibility(View.VISIBLE);
            lastSearchAdapter = new ConnectionEvents(context, baseActivity, this, lastSearchListener);
            lastSearchRecycler.setAdapter(lastSearchAdapter);
            lastSearchRecycler.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setSearchDrawables(int startOfTextId, int topOfTextId, int endOfTextId, int bottomOfTextId) {
        // Only the start and end resources are applied; 0 is passed for top and bottom, so the top
        // and bottom arguments have no effect.
        searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(startOfTextId, 0, endOfTextId, 0);

    }

    /**
     * Has no effect unless showSideButtons was enabled in XML.
     */
    public void setSideButtonsVisible(boolean isLeftButtonActive, boolean isRightButtonActive) {
        if(showSideButtons) {
            if (isLeftButtonActive) {
                leftButton.setVisibility(VISIBLE);
            } else {
                leftButton.setVisibility(GONE);
            }

            if (isRightButtonActive) {
                rightButton.setVisibility(VISIBLE);
            } else {
                rightButton.setVisibility(GONE);
            }
        }
    }

    public final void setupSearchView() {
        searchEditText.setOnFocusChangeListener((view,hasFocus)  -> onFocusChanged(view,hasFocus)); // Search focus olduğunda çalışan

        searchEditText.setOnTouchListener((view,motionEvent)-> onSearchTouch(view, motionEvent));
        searchEditText.setOnEditorActionListener((view,actionId, event)-> onEditorAction(view,actionId,event));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

                // Reported before onQueryChanged, so the listener gets the too-short signal first;
                // both get the untrimmed text, while the debounced search below trims it.
                if (TextUtils.isEmpty(charSequence.toString()) || charSequence.length() < minQueryLength) {
                    searchListener.onQueryTooShort(searchType, charSequence.toString());
                }

                searchListener.onQueryChanged(searchType, charSequence.toString());

                // The clean button follows emptiness, not the minimum length, and setCleanButton
                // ignores the call when no clean button exists.
                if(TextUtils.isEmpty(charSequence.toString())) {
                    setCleanButton(Boolean.FALSE);
                }
                else {
                    setCleanButton(Boolean.TRUE);
                }

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Cancels the search scheduled by the previous keystroke, so each change within
                // 500 ms restarts the wait.
                handler.removeCallbacks(pendingSearch);

                pendingSearch = new Runnable() {
                    @Override
                    public void run() {
                        SearchComponent.dispatchSearchStatic(SearchComponent.this, searchType, editable.toString().trim());
                    }
                };

                // Runs on the main looper after 500 ms. With keystrokes at 0, 300 and 700 ms, only
                // one search runs, at 1200 ms with the final text.
                handler.postDelayed(pendingSearch, 500);

            }

        });

        // Side button clicks are wired only when the attribute enables them, the same condition
        // setSideButtonsVisible checks.
        if(showSideButtons) {
            leftButton.setOnClickListener(view -> onLeftClick(view));
            rightButton.setOnClickListener(view -> onRightClick(view));
        }

    }

    /**
     * The count is ignored unless cleared is true.
     */
    public void refreshLastSearchCount(boolean cleared, int count) {
        if(cleared)
            this.lastSearchAdapter.refreshCount(Boolean.TRUE, count);
    }

    /**
     * Trims the list to maxLastSearchItems before handing it to the adapter.
     */
    public void setLastSearches(List<SearchKeywordItem> items) {
        this.lastSearchAdapter.setItems(trimToMaxItems(items));
    }

    /**
     * Called from the adapter when an entry is removed. The general listener is told first; then
     * the panel is hidden if the adapter already reports no items, otherwise the entry at that
     * position is removed from the adapter.
     */
    @Override
    public void onLastSearchRemoved(int removedItemPosItem) {

        if (showLastSearches) {
            generalSearchListener.onLastSearchRemoved(removedItemPosItem);
            if (lastSearchAdapter.getListSize() == 0) {
                hideLastSearchView();
            } else {
                lastSearchAdapter.removeItem(removedItemPosItem);
            }
        }
    }

    public int getLastItemSize()
    {
        return this.lastSearchAdapter.getListSize();
    }

    public ConnectionEvents getLastSearchAdapter() {
        return lastSearchAdapter;
    }

    public AppCompatEditText getSearchView() {
        return searchEditText;
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    public String getType() {
        return searchType;
    }

    /**
     * Null or empty text, or text shorter than minQueryLength, is too short; with a minimum of 2,
     * "a" fails and "ab" passes.
     */
    public final Boolean isQueryLongEnough(String query) {

        if (TextUtils.isEmpty(query) || query.length() < minQueryLength) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * When there are at least maxLastSearchItems entries, the first ones are copied into a new
     * list, so five items with a maximum of 3 give items 0 to 2. A shorter list is returned as the
     * same instance.
     */
    public final List<SearchKeywordItem> trimToMaxItems(List<SearchKeywordItem> items) {
        List<SearchKeywordItem> trimmedItems = new ArrayList<>();

        if (maxLastSearchItems <= items.size()) {
            for (int i = 0; i < items.size(); i++) {
                if (i < maxLastSearchItems) {
                    trimmedItems.add(items.get(i));
                }
            }
            return trimmedItems;
        }
        return items;
    }

    // Aramayı sıfırlar
    public void clearSearch() {
        // Setting the text already schedules a debounced search through the watcher; the direct
        // dispatch with an empty query clears the results at once.
        searchEditText.setText("");
        dispatchSearch(searchType, "");
    }

    public final void hideLastSearches() {
        if (showLastSearches) {
            lastSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as hideLastSearches.
     */
    public void hideLastSearchView(){
        hideLastSearches();
    }

    // Metin seçiminde açılan kopyala/yapıştır menüsünü engeller
    public void disableTextSelectionMenu() {
        // onCreateActionMode returns false, so the action mode is refused and the other callbacks
        // are not reached.
        searchEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {}

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });
    }

    public final void setupGeneralSearch() {
        // Attaches the inflated layout to this component, so the findViewById calls below search
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_general_component, this, true);
        searchEditText = findViewById(R.id.etSearchGeneralType);
        rightButton = findViewById(R.id.onRightButton);
        leftButton = findViewById(R.id.onLeftButton);
        searchEditText.setHint(hintText);
        searchEditText.setSingleLine();
        lastSearchLayout = findViewById(R.id.last_searchs);
        lastSearchRecycler = findViewById(R.id.rv_last_search_list);
        noLastSearchText = findViewById(R.id.txtNoLastSearchItem);
        clearLastSearchesButton = findViewById(R.id.btnSearchGeneralClearLastSearchs);
        // The listeners are wired before the panel is hidden, and hideLastSearches hides it only
        // when showLastSearches was enabled in XML.
        setupSearchView();
        hideLastSearches();
        setupClearLastSearchesButton();

        // The size is set in scaled pixels, so it follows the user's font scale.
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }

    public final void setupLibraryAlbumSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_album_component, this, true);
        searchEditText = findViewById(R.id.et_search_albums);
        searchEditText.setHint(R.string.search_component_library_album_placeholder);
        searchEditText.setSingleLine();
        rightButton = findViewById(R.id.onRightButton);
        leftButton = findViewById(R.id.onLeftButton);
        setupSearchView();
    }

    public final void setupLibraryListSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_mylist_component, this, true);
        searchEditText = findViewById(R.id.etSearch);
        searchEditText.setHint(R.string.search_component_library_placeholder);
        searchEditText.setSingleLine();
        rightButton = findViewById(R.id.onRightButton);
        leftButton = findViewById(R.id.onLeftButton);
        setupSearchView();
    }

    public final void setupLibraryPerformerSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_myperformer_component, this, true);
        searchEditText = findViewById(R.id.et_search_performer);
        searchEditText.setHint(R.string.search_component_library_performer_placeholder);
        searchEditText.setSingleLine();
        rightButton = findViewById(R.id.onRightButton);
        leftButton = findViewById(R.id.onLeftButton);
        setupSearchView();
    }

    /**
     * The offline song, offline list, offline album and add-song types share one layout and differ
     * only by the type string, which listeners receive with every callback.
     */
    public final void setupOfflineSongSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_add_song_list_component, this, true);
        searchEditText = findViewById(R.id.et_search_add_song);
        searchEditText.setHint(hintText);
        searchEditText.setSingleLine();
        setupSearchView();
    }

    public final void setupOfflineListSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_add_song_list_component, this, true);
        searchEditText = findViewById(R.id.et_search_add_song);
        searchEditText.setHint(hintText);
        searchEditText.setSingleLine();
        setupSearchView();
    }

    public final void setupOfflineAlbumSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_add_song_list_component, this, true);
        searchEditText = findViewById(R.id.et_search_add_song);
        searchEditText.setHint(hintText);
        searchEditText.setSingleLine();
        setupSearchView();
    }

    public final void setupAddSongSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_library_add_song_list_component, this, true);
        searchEditText = findViewById(R.id.et_search_add_song);
        searchEditText.setHint(hintText);
        searchEditText.setSingleLine();
        setupSearchView();
    }

    public final void setupMainBottomSheetSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_mainbottomsheet_component, this, true);
        // This type does not apply hintText.
        searchEditText = findViewById(R.id.editTextSearch);
        searchEditText.setSingleLine();
        setupSearchView();
    }

    public final void setupSongListSearch() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_songlist_component, this, true);
        searchEditText = findViewById(R.id.et_search_bar);
        searchEditText.setSingleLine();
        actionButton = findViewById(R.id.btn_search_songlist_action);
        cleanButton = findViewById(R.id.btnClean);
        setupCleanButton();
        // Starts hidden because the field is empty; the text watcher shows it once text is typed.
        setCleanButton(Boolean.FALSE);
        setupSearchView();
        setupActionButton();
        // Starts visible for the songlist type.
        setActionButton(Boolean.TRUE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button gives up its space in the row.
     */
    public void setActionButton(Boolean isActive) {
        if(isActive)
            actionButton.setVisibility(View.VISIBLE);
        else
            actionButton.setVisibility(View.GONE);
    }

    /**
     * Needs the general layout, the only one that binds clearLastSearchesButton.
     */
    public final void setupClearLastSearchesButton() {
        clearLastSearchesButton.setOnClickListener(view -> clearLastSearches(view));
    }

    /**
     * Must be called before setLastSearchListener, whose adapter takes this activity.
     */
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setCleanButton(Boolean visibility) {
        if(cleanButton != null) {
            if (visibility)
                this.cleanButton.setVisibility(View.VISIBLE);
            else
                this.cleanButton.setVisibility(View.GONE);
        }
    }

    // Arama kısmındaki ipucu yazısını değiştirmek için
    public void setHint(String hint){
        this.searchEditText.setHint(hint);
    }

    public void setIGeneralSearchListener(GeneralSearchListener listener) {
        this.generalSearchListener = listener;
    }

    /* Son arama dinleyicisini ayarlar ve son arama listesini hazırlar */
    public void setLastSearchListener(ConnectionEvents.ConnectionCallback listener) {
        this.lastSearchListener = listener;
        // Each call creates a fresh adapter, replacing any earlier one along with its items.
        setupLastSearchList();
    }

    public void setSearchListener(SearchListener2 searchListener) {
        this.searchListener = searchListener;
    }

    // Arama kısmındaki texti günceller ve aramayı başlatır
    public void setSearchText(String searchText){
        // setText also schedules the debounced search, so the search runs now and again after 500
        // ms with the same text.
        this.searchEditText.setText(searchText);
        dispatchSearch(searchType, searchText);
    }

    public void setSongListListener(SongListListener songListListener) {
        this.songListListener = songListListener;
    }

    /**
     * Unlike setSearchText, only the debounced search from the text watcher follows.
     */
    public void setText(String text) {
        searchEditText.setText(text);
    }

    /**
     * Needs lastSearchLayout, which only the general setup binds.
     */
    public boolean isLastSearchVisible() {
        return lastSearchLayout.getVisibility() == View.VISIBLE;
    }

}
