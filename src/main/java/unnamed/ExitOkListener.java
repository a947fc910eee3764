/*
 * Positive-button handler of MoreFragment's exit dialog. A click finishes the host activity held
 * in the fragment's activity field, which BaseFragment.onActivityCreated set.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 退出对话框中确定按钮监听器
 * 
 */
final class ExitOkListener implements DialogInterface.OnClickListener {
    /** 我的更多Fragment */
    final MoreFragment fragment;

    /**
     * 构造ExitOkListener类的实例
     * 
     * @param fragment
     *            我的更多Fragment
     */
    ExitOkListener(final MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.activity.finish();
    }
}
