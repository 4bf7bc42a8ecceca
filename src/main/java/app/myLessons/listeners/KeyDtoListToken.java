/*
 * Gives Gson a type token for List<KeyDto>, so a JSON array can be parsed into a typed list of
 * keys.
 */
package app.myLessons.listeners;

import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.video.dto.KeyDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class KeyDtoListToken extends TypeToken<List<KeyDto>> {
    public KeyDtoListToken(LocalMovieFragment fragment) {
    }
}
