package com.velmenia.xiaomi.boot.ad.rewardAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velmenia.xiaomi.boot.ad.adapter.reward.RewardAdapter;
import com.velmenia.xiaomi.boot.ad.cache.AdCachePool;

/**
 * Shows the reward video of the unit id in "key_amount": the pooled one, or a fresh load when the
 * pool has none. A granted reward sets RESULT_OK with the type code of "key_invoke_params".
 */
public class RewardAdActivity extends Activity {
	private String mType;
	private String mPosition;
	private String mUnitId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mType = getIntent().getStringExtra("key_invoke_params");
		mPosition = getIntent().getStringExtra("key_unit");
		mUnitId = getIntent().getStringExtra("key_amount");

		RewardAdapter adapter = AdCachePool.instance().getRewardAd(mUnitId);
		if (adapter != null) {
			AdCachePool.instance().removeRewardAd(mUnitId);
			showAd(adapter);
			return;
		}
		final RewardAdapter loader = new RewardAdapter();
		loader.load(this, mPosition, mUnitId, new RewardAdapter.LoadListener() {
			@Override
			public void onAdReady() {
				showAd(loader);
			}

			@Override
			public void onAdFailed() {
				finish();
			}
		});
	}

	private void showAd(RewardAdapter adapter) {
		adapter.showAd(this, new RewardAdapter.ShowListener() {
			@Override
			public void onAdShow() {

			}

			@Override
			public void onAdReward() {
				setResult(RESULT_OK, new Intent().putExtra("key_invoke_params", mType));
			}

			@Override
			public void onAdClose() {
				RewardManager.getInstance().cacheRewardAd(RewardAdActivity.this, mPosition, mUnitId);
				finish();
			}
		});
	}
}
