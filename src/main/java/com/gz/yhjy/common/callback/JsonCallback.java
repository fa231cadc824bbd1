package com.gz.yhjy.common.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 把返回的json按子类的泛型参数解析（Result<X>）。
 * Every parsed body reaches onSuccess whatever its code, except code 401 (token refused), which
 * reaches onError with the server's message.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T t = GSON.fromJson(response.body().string(), type);
        if (t == null) throw new IllegalStateException("empty body");
        if (t instanceof Result && ((Result) t).code == 401) throw new Exception(((Result) t).message);
        return t;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        e.printStackTrace();
    }
}
