// Stand-in for React Native's ViewManager: creates a native view for JavaScript and applies the
// props that JavaScript sets through the setters marked with @ReactProp.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return null;
  }

  public T createView(int reactTag, ThemedReactContext reactContext, Map<String, Object> props) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    updateProperties(view, props);
    return view;
  }

  public void updateProperties(T viewToUpdate, Map<String, Object> props) {
    // Setters are found by scanning public methods on every update, and values reach them
    // unconverted; React Native caches setters per class and substitutes @ReactProp defaults for
    // null primitive props.
    for (Method method : getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop != null && props.containsKey(prop.name())) {
        try {
          method.invoke(this, viewToUpdate, props.get(prop.name()));
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new RuntimeException("Error while updating property '" + prop.name() + "'", e);
        }
      }
    }
  }
}
