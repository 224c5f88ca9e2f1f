// Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal): the headers and file parts of
// one multipart request.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<Object[]> fileParts = new ArrayList<>();

    public void addHeader(String name, String value) {
        if (name != null && value != null) headers.put(name, value);
    }

    public void addFormDataPart(String name, File file) {
        if (name != null && file != null) fileParts.add(new Object[]{name, file});
    }
}
