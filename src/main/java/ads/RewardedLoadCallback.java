/*
 * Gives the rewarded ad loader a named callback type; it adds no members to its base.
 */
package ads;

import q7.e_2;

public abstract class RewardedLoadCallback extends e_2 {
}
