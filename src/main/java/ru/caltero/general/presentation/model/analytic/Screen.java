package ru.caltero.general.presentation.model.analytic;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Класс для работы с аналитикой. Инкапсулирует информацию об активити или фрагменте,
 * который используется для аналитики
 */
public class Screen {

    /**
     * The first two constructors set exactly one of fragmentClass and activityClass, and the other
     * stays null. Callers must check which getter returns a value.
     */
    private Class<? extends Fragment> fragmentClass;

    public Class<? extends Fragment> getFragmentClass() { return fragmentClass; }

    private Class<? extends Activity> activityClass;

    public Class<? extends Activity> getActivityClass() { return activityClass; }

    /**
     * тип экрана - фрагмент или активити
     */
    public enum Type{ACTIVITY, FRAGMENT};

    /**
     * Конструктор, инцициализирет класс аналитикой
     * @param fragment фрагмент, из которого была вызвана аналитика с целью отправления
     *                 его в {@link AnalyticTracker}
     */
    public Screen(Fragment fragment){
        fragmentClass = fragment.getClass();
    }

    public Screen(Activity activity){
        activityClass = activity.getClass();
    }

    /**
     * Конструктор, инцициализирет класс аналитикой
     * @param activityOrFragment class установленного fragment/activity
     * @param type тип экрана
     */
    public Screen(Class<?> activityOrFragment, Type type){
        // The casts are unchecked, so a class that does not match type is stored without error. A
        // null type throws NullPointerException.
        switch (type){
            case ACTIVITY:
                activityClass = (Class<? extends Activity>) activityOrFragment;
                break;
            case FRAGMENT:
                fragmentClass = (Class<? extends Fragment>) activityOrFragment;
                break;
            default:
                break;
        }
    }
}
