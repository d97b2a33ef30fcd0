/*
 * Reflection helpers that read a layout id from a type annotation and put views into annotated
 * fields. injectViews searches a given root and injectActivity the Activity's decor view; both
 * call injectFields with the target's runtime class. That fills the class's own FieldLayoutId
 * fields, then climbs through superclasses marked TypeOptionalId, inflating each one's layout into
 * the view before filling its fields.
 */
package com.peltano.it.shennan.activity.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.activity.base.TypeLayoutId;
import com.peltano.it.shennan.activity.base.TypeOptionalId;
import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.app.AppLog;

import java.lang.reflect.Field;

/**
 * 通过注解获取布局id并向对象的字段注入控件
 *
 */
public class ViewInjector {

    /**
     * get the layout id from annotation
     */
    public static int getLayoutId(Object activity) {
        TypeLayoutId annotation = activity.getClass()
                .getAnnotation(TypeLayoutId.class);
        // 0 means the class has no TypeLayoutId; only the object's runtime class is asked.
        return annotation == null ? 0 : annotation.value();
    }

    /**
     * find all views from the annotation of fields and inject in the target
     */
    public static void injectViews(Object target, View root) {
        Class<?> targetClass = target.getClass();
        injectFields(target, targetClass, root);
    }

    /**
     * find all views from the annotation of fields and inject in the activity
     */
    public static void injectActivity(Object activity, Activity rootActivity ) {
        Class<?> targetClass = activity.getClass();
        injectFields(activity, targetClass, rootActivity.getWindow().getDecorView());
    }

    public static void injectFields(Object target, Class<?> targetClass, View view) {
        // 获取目标类的所有字段，并找出表有注解 FieldLayoutId 的字段。
        Field[] declaredFields = targetClass.getDeclaredFields();
        if (declaredFields != null && declaredFields.length > 0) {
            for (Field field : declaredFields) {
                try {
                    field.setAccessible(true);
                    FieldLayoutId inject = field.getAnnotation(FieldLayoutId.class);
                    if (inject != null) {
                        // 注入对象
                        field.set(target, view.findViewById(inject.value()));
                    }
                } catch (Exception e) {
                    // A failing field is logged and skipped, and the remaining fields are still
                    // injected.
                    AppLog.logException("InjectUtil", e);
                    e.printStackTrace();
                }
            }
        }

        // 获取父类，若父类使用了TypeOptionalId注解，则将其指定的布局加入view，
        // 再注入父类的字段
        targetClass = targetClass.getSuperclass();
        // The climb stops at the first superclass without TypeOptionalId, so its fields and those
        // above it stay empty. Example: A extends B (TypeOptionalId) extends C (none) fills only
        // A's and B's fields.
        if(targetClass!=null){
            TypeOptionalId parentAnnotation = targetClass.getAnnotation(TypeOptionalId.class);
            if(parentAnnotation!=null){
                // A value of 0 fills the parent's fields without inflating. Otherwise view must be
                // a ViewGroup, and since the layout is added after the subclass's fields were
                // filled, only fields of this parent and its ancestors can find views in it.
                if(parentAnnotation.value()!=0){
                    View.inflate(App.getInstance().getApplicationContext(),
                            parentAnnotation.value(), (ViewGroup)view);
                }
                // 递归处理父类的注解，
                injectFields(target, targetClass, view);

            }
        }
    }
}
