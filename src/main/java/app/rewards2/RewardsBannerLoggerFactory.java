/*
 * The generated factory of RewardsBannerLogger, which has no dependencies: one shared instance
 * (InstanceHolder.INSTANCE) makes a new logger on each get().
 */
package app.rewards2;

import dagger.internal.Factory;

public final class RewardsBannerLoggerFactory implements Factory<RewardsBannerLogger> {
	public static final class InstanceHolder {
		public static final RewardsBannerLoggerFactory INSTANCE = new RewardsBannerLoggerFactory();
	}

	@Override
	public RewardsBannerLogger get() {
		return new RewardsBannerLogger();
	}
}
