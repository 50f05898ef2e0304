/*
 * Creates fragments by reflection and places them in containers, using each fragment class's name
 * as its tag. replaceFragment swaps a new instance into a container. switchFragment keeps one
 * instance per class in a container and toggles visibility, so tab pages keep their state.
 * getFragment looks an instance up by that same tag.
 */
package biz.obroza.globalserver.library.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 创建、替换和切换
 */
public class FragmentUtils {

    /**
     * 已添加的同类 Fragment，没有则新建
     */
    public static Fragment getFragment(FragmentManager fm, Class clz) {
        Fragment fragment = fm.findFragmentByTag(clz.getName());
        if (fragment == null) {
            // A new instance comes back unattached, and the caller must add it.
            fragment = newFragment(clz, null);
        }
        return fragment;
    }

    private static Fragment newFragment(Class clz, Bundle args) {
        try {
            // The class needs a public no-argument constructor. Any failure becomes an
            // IllegalArgumentException carrying the class name.
            Fragment fragment = (Fragment) clz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            throw new IllegalArgumentException(clz.getName(), e);
        }
    }

    public static void replaceFragment(FragmentManager fm, int containerId, Class clz, Bundle args, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerId, newFragment(clz, args), clz.getName());
        if (addToBackStack) {
            ft.addToBackStack(clz.getName());
        }
        ft.commit();
    }

    /**
     * 每个标签页一个实例：显示目标页，隐藏容器中的其他页
     */
    public static void switchFragment(FragmentManager fm, int containerId, Class clz, Bundle args) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment target = fm.findFragmentByTag(clz.getName());
        for (Fragment fragment : fm.getFragments()) {
            // Only fragments in the same container are hidden; fragments in other containers are
            // left alone.
            if (fragment != target && fragment.getId() == containerId) {
                ft.hide(fragment);
            }
        }
        if (target == null) {
            ft.add(containerId, newFragment(clz, args), clz.getName());
        } else {
            ft.show(target);
        }
        ft.commit();
        // Runs the commit at once, so a later findFragmentByTag sees the fragment just added.
        fm.executePendingTransactions();
    }
}
