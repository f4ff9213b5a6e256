// Steps the groups job tests share: a signed-in user on the Groups tab, and the stand-in's groups.
package com.garnorex.roads

import java.util.Date

/** Signs [subject] in (a finished profile), opens the Groups tab and returns the user's profile id. */
fun RoadsAppHarness.openGroupsTab(subject: String): String {
    launchSignedIn(subject)
    tap(app.getString(R.string.Group_Title))
    waitForText(app.getString(R.string.Groups_Page_MyGroups_Title))
    return profileIdOf(subject)
}

/** A group of the stand-in's seeds, by its title. */
fun RoadsAppHarness.seedGroup(title: String) = stub.groups.groups.values.first { it.title == title }

/** Makes the user of [subject] a member of [group] before the app loads it (as an earlier join would). */
fun RoadsAppHarness.makeMember(subject: String, group: backendstub.Groups.Group) {
    stub.accounts.completeUser(subject)
    group.members[profileIdOf(subject)] = Date()
}
