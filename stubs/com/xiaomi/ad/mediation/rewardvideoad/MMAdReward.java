// Stand-in for the Xiaomi ad mediation SDK's reward given for a watched video, which cannot be had
// here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
