// Stand-in for the Mobile Ads SDK's listener of an earned reward.
package ads;

public interface RewardListener {
    void onRewardEarned();
}
