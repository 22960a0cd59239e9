/*
 * Holds a media-browser tree as a map from a parent media id to that parent's child MediaItems.
 * The constructor builds the root entry under "/" with four browsable items, home, explore, lists
 * and me, each titled from a string resource and given an icon bitmap read from the app's assets.
 * getChildren returns a copy of a parent's list, and putChildren replaces the list stored for a
 * parent.
 */
package app.auto2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.melveren.muzik.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoBrowserTree {
    public Context context;
    public String clientId;

    /**
     * Keyed by parent media id. getChildren hands out copies, so changing a returned list leaves
     * the stored one untouched, while putChildren stores the list it is given as it is.
     */
    public Map<String,List<MediaBrowserCompat.MediaItem>> itemsByParent = new HashMap<>();

    public AutoBrowserTree(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
        // Built in the constructor so that "/" has children as soon as the object exists.
        buildRootItems();
    }

    /**
     * Opens the file relative to the assets' img folder, so loadIcon("auto_main_image.png") reads
     * img/auto_main_image.png. If the open fails, the IOException is printed and null is returned,
     * and the item is then built without an icon bitmap.
     */
    public Bitmap loadIcon(String icon){
        AssetManager manager = context.getAssets();
        InputStream open = null;
        Bitmap bitmap = null;
        try {

            open =  manager.open("img/" + icon);
            bitmap = BitmapFactory.decodeStream(open);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  bitmap;
    }

    public List<MediaBrowserCompat.MediaItem> getChildren(String parent) {
        // An unknown parent and a parent mapped to an empty list both yield a new empty list, so
        // callers never receive null.
        if (itemsByParent.get(parent) != null && !itemsByParent.get(parent).isEmpty()) {
            return new ArrayList<>(itemsByParent.get(parent));
        }
        return new ArrayList<>();
    }

    public final void buildRootItems() {
        List<MediaBrowserCompat.MediaItem> rootItems = new ArrayList<>();
        MediaDescriptionCompat.Builder descriptionBuilderA = new MediaDescriptionCompat.Builder();
        // No children are stored under this id or the other three menu ids here, so getChildren
        // returns an empty list for them until putChildren adds some.
        descriptionBuilderA.setMediaId("__HOME__");
        descriptionBuilderA.setTitle(context.getString(R.string.auto_home));
        Bitmap autoMainImage = loadIcon("auto_main_image.png");
        descriptionBuilderA.setIconBitmap(autoMainImage);

        MediaDescriptionCompat.Builder descriptionBuilderB = new MediaDescriptionCompat.Builder();
        descriptionBuilderB.setMediaId("__EXPLORE__");
        descriptionBuilderB.setTitle(context.getString(R.string.auto_explore));
        Bitmap autoExploreImage = loadIcon("auto_explore_image.png");
        descriptionBuilderB.setIconBitmap(autoExploreImage);

        MediaDescriptionCompat.Builder descriptionBuilderC = new MediaDescriptionCompat.Builder();
        descriptionBuilderC.setMediaId("__LISTS__");
        descriptionBuilderC.setTitle(context.getString(R.string.auto_lists));
        Bitmap autoListsImage = loadIcon("auto_lists_image.png");
        descriptionBuilderC.setIconBitmap(autoListsImage);

        MediaDescriptionCompat.Builder descriptionBuilderD = new MediaDescriptionCompat.Builder();
        descriptionBuilderD.setMediaId("__ME__");
        descriptionBuilderD.setTitle(context.getString(R.string.auto_me));
        Bitmap autoMeImage = loadIcon("auto_me_image.png");
        descriptionBuilderD.setIconBitmap(autoMeImage);

        // FLAG_BROWSABLE marks each item as a node a client can open to list children, not as
        // something to play.
        MediaBrowserCompat.MediaItem menuHomeItem = new MediaBrowserCompat.MediaItem(descriptionBuilderA.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        rootItems.add(menuHomeItem);
        MediaBrowserCompat.MediaItem menuExploreItem = new MediaBrowserCompat.MediaItem(descriptionBuilderB.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        rootItems.add(menuExploreItem);
        MediaBrowserCompat.MediaItem menuListsItem = new MediaBrowserCompat.MediaItem(descriptionBuilderC.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        rootItems.add(menuListsItem);
        MediaBrowserCompat.MediaItem menuMeItem = new MediaBrowserCompat.MediaItem(descriptionBuilderD.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        rootItems.add(menuMeItem);

        // Replaces any earlier root list, and the order the items were added in, home, explore,
        // lists, me, is the order getChildren("/") returns.
        putChildren("/", rootItems);

    }

    public void putChildren(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        // HashMap.put replaces any list already stored for the same parent id.
        itemsByParent.put(parentId, children);
    }
}
