/*
 * Supplies DAOs to ViewModelProvider. Asked for a class, it scans AppDatabase's public methods for
 * one returning exactly that class and calls it on the database instance for the stored context.
 */
package com.britetro.nasatv.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.britetro.nasatv.database.AppDatabase;

import java.lang.reflect.Method;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public ViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            for (Method dao : AppDatabase.class.getMethods()) {
                // Matches the exact return type only, so asking for a subclass or superclass finds
                // nothing. If two methods return the same type, the first one getMethods lists
                // wins, and that order is not fixed.
                if (dao.getReturnType() == modelClass) {
                    return modelClass.cast(dao.invoke(AppDatabase.getInstance(context)));
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are wrapped as unchecked exceptions so create keeps the
            // Factory's signature.
            throw new IllegalStateException(e);
        }
        // Reached when no public method returns the requested class.
        throw new IllegalArgumentException("No DAO " + modelClass.getName());
    }
}
