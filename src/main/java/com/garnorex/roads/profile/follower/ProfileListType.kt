/*
 * Names the two list kinds a profile screen can show: followers and following.
 */
package com.garnorex.roads.profile.follower

enum class ProfileListType {
    FOLLOWER, FOLLOWING,
}
