package com.xiaomi.ad.mediation.mimonew;

/** Xiaomi ad SDK stand-in: init options, which change nothing here. */
public class MIMOAdSdkConfig {

	public static class Builder {

		public Builder setDebug(boolean debug) {
			return this;
		}

		public Builder setStaging(boolean staging) {
			return this;
		}

		public MIMOAdSdkConfig build() {
			return new MIMOAdSdkConfig();
		}
	}
}
