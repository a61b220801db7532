package com.xiaomi.ad.mediation;

/** Xiaomi ad SDK stand-in: why a load failed. */
public class MMAdError {
	public final String errorMessage;

	public MMAdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
