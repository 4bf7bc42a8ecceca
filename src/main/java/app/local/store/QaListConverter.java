/*
 * A greenDAO PropertyConverter that stores a list of QADto as a JSON string column using Gson and
 * reads it back the same way. An empty or null column maps to a null list, and a null list maps to
 * a null column.
 */
package app.local.store;

import android.text.TextUtils;

import com.brarovia.video.dto.QADto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class QaListConverter implements PropertyConverter<List<QADto>, String> {
    @Override
    public List<QADto> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        // The TypeToken keeps the List<QADto> element type, which plain List.class would lose.
        return gson.fromJson(databaseValue, new TypeToken<List<QADto>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<QADto> entityProperty) {
        if (entityProperty ==null) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        return gson.toJson(entityProperty);
    }
}
