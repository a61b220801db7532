package org.trade.saturn.stark.privacy;

import android.app.AlertDialog;
import android.content.Context;

/** Replacement for the privacy library, which no registry serves: the policy dialog. */
public class PolicyManager {
	private static PolicyManager sInstance;
	private Context mContext;
	private PolicyListener mListener;

	public static synchronized PolicyManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PolicyManager();
		}
		sInstance.mContext = context;
		return sInstance;
	}

	public void setPolicyListener(PolicyListener listener) {
		mListener = listener;
	}

	public void showPolicy() {
		final Context context = mContext;
		final PolicyListener listener = mListener;
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("用户协议与隐私政策")
				.setItems(new String[]{"用户协议", "隐私政策", "联系我们", "更多"}, null)
				.setPositiveButton("同意", (d, which) -> PrivacyClient.setPrivacyAgreed(context))
				.setOnDismissListener(d -> listener.onPolicyClose())
				.show();
		dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
			if (position == 0) {
				listener.onTermsClick();
			} else if (position == 1) {
				listener.onPrivacyClick();
			} else if (position == 2) {
				listener.onContactClick();
			} else {
				listener.onMoreClick();
			}
		});
		listener.onPolicyOpen();
	}

	public interface PolicyListener {
		void onPolicyOpen();

		void onPolicyClose();

		void onTermsClick();

		void onPrivacyClick();

		void onContactClick();

		void onMoreClick();
	}
}
