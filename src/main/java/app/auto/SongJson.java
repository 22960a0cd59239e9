/*
 * Converts songs to and from JSON through a single Gson instance that each method creates lazily
 * on first use and then shares.
 */
package app.auto;

import com.google.gson.Gson;
import com.melveren.muzik.models.Song;

import java.lang.reflect.Type;
import java.util.List;

public class SongJson {
    public static Gson gson;

    public static Song fromJsonSong(String jsonObject) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(jsonObject, Song.class);
    }

    public static List<Song> fromJsonList(String jsonObject, Type listOfSongs) {
        if (gson == null) {
            gson = new Gson();
        }
        // The caller supplies the full generic type, such as a TypeToken for List<Song>, because
        // Gson cannot recover the element type from the raw List.
        return (List) gson.fromJson(jsonObject, listOfSongs);
    }

    public static String toJson(List<Song> listOfSongs, Type listOfSongs2) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(listOfSongs, listOfSongs2);
    }
}
