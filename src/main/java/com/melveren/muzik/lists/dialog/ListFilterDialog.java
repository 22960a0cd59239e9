/*
 * Shows a bottom-anchored dialog for searching playlists by tag, built from three tag groups
 * fetched from the SOAP service. Creating the view starts the tag request, and its success
 * callback stores the groups in the shared static list. It then builds one horizontal adapter each
 * from groups 0, 1 and 2. The filter button reads the one selected tag held by each adapter and
 * sends a playlists-by-tags request. On success it passes the playlists and the chosen tags to the
 * registered PlaylistFilterListener and then dismisses the dialog.
 */
package com.melveren.muzik.lists.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.LayoutDialogFilterListBinding;
import com.melveren.muzik.lists.adapter.ListFilterDialogAdapter;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListTag;
import com.melveren.muzik.models.PlayListTagGroup;
import com.melveren.muzik.models.PlayListTagGroups;
import com.melveren.muzik.models.PlayListsList;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class ListFilterDialog extends DialogFragment
{
    /**
     * Static, so the tag groups outlive a single dialog and are shared by every instance. Each new
     * view still reloads them, and the success callback replaces the list.
     */
    public static List<PlayListTagGroup> playListTagGroups;

    public BaseActivity baseActivity;
    public LayoutDialogFilterListBinding binding;

    public LinearLayout filterListLayout;
    public ProgressBar loadingProgressBar;

    /**
     * These stay null until the tag request succeeds and setFilterListContent runs. The filter
     * button and getSelectedPlayListTags both read them.
     */
    public ListFilterDialogAdapter listFilterDialogAdapterFeel;
    public ListFilterDialogAdapter listFilterDialogAdapterDoing;
    public ListFilterDialogAdapter listFilterDialogAdapterHow;

    public PlaylistFilterListener playlistFilterListener;

    public View.OnClickListener dismissListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            getDialog().dismiss();
        }
    };

    /**
     * Handles the tag request started in loadFilterListContent. On success it swaps the progress
     * bar for the filter layout before building the adapters. On failure it hides the progress bar
     * but keeps the filter layout hidden, so the dialog shows neither list nor spinner while
     * SoapResult reports the error.
     */
    public SoapResponseListener playListTagsListener = new SoapResponseListener()
    {
        @Override
        public void success(SoapObject result)
        {
            loadingProgressBar.setVisibility(View.GONE);
            filterListLayout.setVisibility(View.VISIBLE);

            // The SOAP result is converted to JSON and parsed into groups, and the adapters below
            // index this list by position.
            playListTagGroups = new PlayListTagGroups(SoapJson.toJson(result))
                    .getPlayListTagGroupList();

            setFilterListContent();
        }

        @Override
        public void fail(SoapObject result, int errorCode)
        {
            loadingProgressBar.setVisibility(View.GONE);
            SoapResult.setResult(baseActivity, result, errorCode);
        }
    };

    /**
     * Skips a null tag, so a group with no selection adds nothing. The returned list therefore
     * holds between zero and three tags.
     */
    private void addSelectedPlayListTag(List<PlayListTag> selectedPlayListTags,
                                        PlayListTag selectedPlayListTag)
    {
        if (selectedPlayListTag != null)
        {
            selectedPlayListTags.add(selectedPlayListTag);
        }
    }

    public View.OnClickListener filterListListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Guards against taps made before the tag request has finished, or when it returned no
            // groups. In that case the tap does nothing.
            if (playListTagGroups == null || playListTagGroups.size() == 0
                    || listFilterDialogAdapterFeel == null || listFilterDialogAdapterDoing == null
                    || listFilterDialogAdapterHow == null)
            {
                return;
            }

            // The list is filled in a fixed order, Feel then Doing then How, from each adapter's
            // current selection.
            SoapObject tagList = Soap.tagIdList();

            Soap.addPlaylistTagId(tagList,
                    listFilterDialogAdapterFeel.selectedPlayListTag);

            Soap.addPlaylistTagId(tagList,
                    listFilterDialogAdapterDoing.selectedPlayListTag);

            Soap.addPlaylistTagId(tagList,
                    listFilterDialogAdapterHow.selectedPlayListTag);

            // If none of the three calls added a property, the user sees a toast and no request is
            // sent.
            if (tagList.getPropertyCount() == 0)
            {
                MusicToast musicToast =
                        MusicToast.getInstance(baseActivity);
                musicToast.show(
                        getString(R.string.list_filter_empty_msg));
            }
            else
            {
                Login login = Login.getInstance();

                // Uses the logged-in user's id and key along with the fixed arguments 20 and 0.
                // The tag request passes false to showDialog, while this call passes true.
                SoapObject soapObjectGetPlayListsByTags = Soap.getPlaylistsByTags(
                        login.getUserInfo().getId(), login.getKey(), 20, 0, tagList);
                SoapRequestAsync soapRequestAsync = new SoapRequestAsync(
                        baseActivity, playlistsByTagsResponseListener);
                soapRequestAsync.showDialog(true);
                soapRequestAsync.execute(soapObjectGetPlayListsByTags);
            }
        }
    };

    /**
     * Handles the playlist search result. If no listener was set, the parsed playlists are dropped
     * but the dialog is still dismissed.
     */
    public SoapResponseListener playlistsByTagsResponseListener = new SoapResponseListener()
    {
        @Override
        public void success(SoapObject result)
        {
            PlayListsList playListsList = new PlayListsList(SoapJson.toJson(result));

            if (playlistFilterListener != null)
            {
                playlistFilterListener.setPlayListRView(playListsList.getPlayListsList(),
                        getSelectedPlayListTags());
            }

            getDialog().dismiss();
        }

        @Override
        public void fail(SoapObject result, int errorCode)
        {
            SoapResult.setResult(baseActivity, result, errorCode);
        }
    };

    /**
     * Rebuilds the chosen tags from the adapters at the moment of the response, in the same Feel,
     * Doing, How order used for the request. Any selection changed while the request ran is
     * reflected here.
     */
    private List<PlayListTag> getSelectedPlayListTags()
    {
        List<PlayListTag> selectedPlayListTags = new ArrayList<>();

        addSelectedPlayListTag(selectedPlayListTags,
                listFilterDialogAdapterFeel.selectedPlayListTag);

        addSelectedPlayListTag(selectedPlayListTags,
                listFilterDialogAdapterDoing.selectedPlayListTag);

        addSelectedPlayListTag(selectedPlayListTags,
                listFilterDialogAdapterHow.selectedPlayListTag);

        return selectedPlayListTags;
    }

    /**
     * Shows the inline progress bar and hides the filter layout until playListTagsListener toggles
     * them back.
     */
    private void loadFilterListContent()
    {
        loadingProgressBar.setVisibility(View.VISIBLE);
        filterListLayout.setVisibility(View.GONE);

        SoapObject soapObjectPlaylistTags = Soap.getPlaylistTags();
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity,
                playListTagsListener);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObjectPlaylistTags);
    }

    private void setFilterList()
    {
        loadFilterListContent();
    }

    /**
     * Returns early with no groups and leaves all three adapters null, which keeps the filter
     * button inert. Group 0 feeds the Feel row, 1 the Doing row and 2 the How row.
     */
    private void setFilterListContent()
    {
        if (playListTagGroups == null || playListTagGroups.size() == 0)
        {
            return;
        }

        listFilterDialogAdapterFeel =
                new ListFilterDialogAdapter(baseActivity,
                        playListTagGroups.get(0).getPlayListTagList());

        setPlaylistTagGroup(binding.rvFilterListFeel,
                listFilterDialogAdapterFeel);

        listFilterDialogAdapterDoing =
                new ListFilterDialogAdapter(baseActivity,
                        playListTagGroups.get(1).getPlayListTagList());

        setPlaylistTagGroup(binding.rvFilterListDoing,
                listFilterDialogAdapterDoing);

        listFilterDialogAdapterHow =
                new ListFilterDialogAdapter(baseActivity,
                        playListTagGroups.get(2).getPlayListTagList());

        setPlaylistTagGroup(binding.rvFilterListHow,
                listFilterDialogAdapterHow);
    }

    /**
     * Each tag group scrolls horizontally in its own RecyclerView.
     */
    private void setPlaylistTagGroup(RecyclerView recyclerView,
                                     ListFilterDialogAdapter listFilterDialogAdapter)
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                baseActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(listFilterDialogAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The cast assumes the host activity is a BaseActivity; the adapters, requests and toasts
        // all use this reference.
        baseActivity = (BaseActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle bundle)
    {
        binding = LayoutDialogFilterListBinding.inflate(inflater, container, false);

        loadingProgressBar = binding.pbLoading;
        filterListLayout = binding.layoutFilterList;

        // Both listeners are fields created with the fragment, so they exist before the buttons
        // can be tapped.
        binding.btnFilterList.setOnClickListener(filterListListener);
        binding.btnClose.setOnClickListener(dismissListener);

        // The tag request is started every time the view is created, even if the static list
        // already holds groups.
        setFilterList();

        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // sizing is skipped.
        if (getDialog() == null)
        {
            return;
        }

        int horizontalMargin =
                (int)baseActivity.getResources().getDimension(R.dimen.filter_list_right_left_margin);

        int width = DeviceUtils.getScreenWidth(baseActivity);
        // The height leaves six margins of space at the top. For example, a 1920 px screen with a
        // 16 px margin gives 1920 − 96 = 1824 px. The width fills the screen.
        int height = DeviceUtils.getScreenHeight(baseActivity) - horizontalMargin * 6;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setPlaylistFilterListener(PlaylistFilterListener playlistFilterListener)
    {
        this.playlistFilterListener = playlistFilterListener;
    }

    /**
     * Receives the filtered playlists together with the zero to three tags used to filter them.
     */
    public interface PlaylistFilterListener
    {
        void setPlayListRView(List<PlayList> playListList, List<PlayListTag> playListTagList);
    }
}
