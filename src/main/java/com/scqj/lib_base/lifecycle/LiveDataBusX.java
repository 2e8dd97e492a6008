/*
 * Keeps one process-wide map from key to MutableLiveData. with() creates the channel on first use
 * and returns the same instance for every later call with that key.
 */
package com.scqj.lib_base.lifecycle;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/** App-wide LiveData channels by key: what one screen posts, others observing the key receive. */
public class LiveDataBusX {
    private static final LiveDataBusX INSTANCE = new LiveDataBusX();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBusX get() {
        return INSTANCE;
    }

    public static LiveDataBusX getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        // The type argument is never checked, so two callers asking for one key with different
        // types share a single channel.
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }
}
