// Stand-in for the ad SDK's reward listener, under the name the app's code uses.
package c4;

import u4.b_2;

public interface n_2 {
    void a(b_2 rewardItem);
}
