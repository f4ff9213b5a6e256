/*
 * Defines a persistable group record and maps a backend group DTO into it, plus a hand-filled
 * sample instance. convertGroupDto works out the viewer's role from the account id and the DTO's
 * member flag, flattens nested optional DTO fields with fallback defaults, and returns a record
 * with id 0. createSampleGroupData builds its record with fixed values and reads no DTO.
 */
package com.garnorex.roads.groups.model

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.common.util.formatToTimeAgoString

/**
 * ObjectBox entity whose id 0 marks a new object; role and visibility are stored in String columns
 * through the named converters, while the three tag and category lists have no defaults and must
 * always be passed.
 */
@Entity
data class GroupData(
    @Id var id: Long = 0L,
    var groupId: String? = null,
    @Convert(converter = UserRelationTypeConverter::class, dbType = String::class) var role: UserRole = UserRole.NONE,
    var isBookmarked: Boolean = false,
    @Convert(converter = GroupVisibilityTypeConverter::class, dbType = String::class) var visibility: Visibility = Visibility.PUBLIC,
    var picture: String? = null,
    var name: String? = null,
    var description: String? = null,
    var originalDescription: String? = null,
    var location: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var slug: String? = null,
    var numMembers: Int = 0,
    var postsCount: Int = 0,
    var commentCount: Int = 0,
    var unreadMessages: Int = 0,
    var lastPostDate: String? = null,
    var generatedTags: List<String>,
    var userTags: List<String>,
    var unvisitedCategories: List<String>
)

/**
 * Every missing optional part of the DTO falls back: bookmark false, visibility PUBLIC, unread
 * count 0, tag and category lists empty.
 */
fun convertGroupDto(accountId: String?, groupDTO: GroupDTO): GroupData {
    /**
     * The owner check comes first, so an owner whose DTO also sets the member flag still gets
     * OWNER; a null or empty accountId skips it and yields MEMBER or NONE.
     */
    val role = when {
        accountId != null && accountId.isNotEmpty() && accountId == groupDTO.members.owner.id -> {
            UserRole.OWNER
        }
        groupDTO.members.member -> {
            UserRole.MEMBER
        }
        else -> {
            UserRole.NONE
        }
    }
    /**
     * lastPostDate holds text already formatted relative to conversion time, not the raw
     * timestamp.
     */
    return GroupData(
        id = 0,
        groupId = groupDTO.id,
        isBookmarked = groupDTO.meta.bookmarks?.bookmarkedBySelf ?: false,
        visibility = groupDTO.meta.visibility ?: Visibility.PUBLIC,
        role = role,
        picture = groupDTO.content.gallery.primaryPictureId,
        name = groupDTO.content.name.text,
        description = groupDTO.content.description?.text,
        originalDescription = groupDTO.content.description?.originalText,
        location = groupDTO.region?.name?.text,
        latitude = groupDTO.region?.coordinate?.latitude,
        longitude = groupDTO.region?.coordinate?.longitude,
        slug = groupDTO.content.slug,
        numMembers = groupDTO.members.count,
        postsCount = groupDTO.posts.postCount,
        commentCount = groupDTO.posts.totalCommentCount,
        unreadMessages = groupDTO.meta.notifications?.unacknowledgedCount ?: 0,
        lastPostDate = groupDTO.posts.lastPostCreation?.formatToTimeAgoString(),
        generatedTags = ArrayList(groupDTO.meta.tags?.generated?.map { it.text ?: "" } ?: ArrayList()),
        userTags = ArrayList(groupDTO.meta.tags?.userProvided?.toList() ?: ArrayList()),
        unvisitedCategories = ArrayList(groupDTO.meta.notifications?.categoryCounts?.filter { it.count > 0 }?.map { it.category } ?: ArrayList())
    )
}

/**
 * Returns a new instance with hard-coded texts and counts, a long description, an empty groupId
 * and zero coordinates.
 */
fun createSampleGroupData(): GroupData {
    return GroupData(
        id = 0,
        groupId = "",
        role = UserRole.NONE,
        isBookmarked = false,
        visibility = Visibility.PUBLIC,
        picture = null,
        name = "Sample Name",
        description = "An original and nice description text, its very long and quite amusing, so you can watch amazing things like linebreaks and elippsation. It is also centered on driving on cool routes, enjoying your car and the countryside as well.",
        originalDescription = "Ein toller Beschreibungstext, jetzt auch mit mehr Wörtern.",
        location = "Somewhere nice",
        latitude = 0.0,
        longitude = 0.0,
        slug = null,
        numMembers = 53,
        postsCount = 247,
        commentCount = 581,
        unreadMessages = 48,
        lastPostDate = null,
        generatedTags = arrayListOf("cool", "driving", "fun"),
        userTags = arrayListOf("vintage"),
        unvisitedCategories = emptyList()
    )
}
