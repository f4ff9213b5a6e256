/*
 * Writes GroupData entities into an ObjectBox store. put reads each field from the entity and
 * pairs it with its numeric property id from GroupData_. It then streams the values to the native
 * cursor in a chain of collect calls. The chain opens with PUT_FLAG_FIRST on the first string-list
 * call and closes with PUT_FLAG_COMPLETE on the last call, which also carries the entity's id and
 * returns the id the store used; that id is written back onto the entity. A null field is sent
 * with property id 0 so its slot is skipped. The nested Factory lets GroupData_ create cursors
 * bound to a transaction.
 */
package com.garnorex.roads.groups.model;

import com.garnorex.roads.backend.common.model.Visibility;
import com.garnorex.roads.backend.groups.model.UserRole;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CRUD operations on [GroupData] entity.
 *
 */
public final class GroupDataCursor extends Cursor<GroupData> {
    /**
     * Shared id getter from GroupData_; getId delegates to it, so it reads the entity's own getId.
     */
    private static final GroupData_.GroupDataIdGetter ID_GETTER = GroupData_.__ID_GETTER;


    /**
     * These hold property ids, not ordinals: each is the second number given to the matching
     * Property in GroupData_, so groupId resolves to 14 and role to 17. They are read once when
     * the class loads.
     */
    private static final int __ID_groupId = GroupData_.groupId.id;
    private static final int __ID_role = GroupData_.role.id;
    private static final int __ID_isBookmarked = GroupData_.isBookmarked.id;
    private static final int __ID_visibility = GroupData_.visibility.id;
    private static final int __ID_picture = GroupData_.picture.id;
    private static final int __ID_name = GroupData_.name.id;
    private static final int __ID_description = GroupData_.description.id;
    private static final int __ID_originalDescription = GroupData_.originalDescription.id;
    private static final int __ID_location = GroupData_.location.id;
    private static final int __ID_latitude = GroupData_.latitude.id;
    private static final int __ID_longitude = GroupData_.longitude.id;
    private static final int __ID_slug = GroupData_.slug.id;
    private static final int __ID_numMembers = GroupData_.numMembers.id;
    private static final int __ID_postsCount = GroupData_.postsCount.id;
    private static final int __ID_commentCount = GroupData_.commentCount.id;
    private static final int __ID_unreadMessages = GroupData_.unreadMessages.id;
    private static final int __ID_lastPostDate = GroupData_.lastPostDate.id;
    private static final int __ID_generatedTags = GroupData_.generatedTags.id;
    private static final int __ID_userTags = GroupData_.userTags.id;
    private static final int __ID_unvisitedCategories = GroupData_.unvisitedCategories.id;

    /**
     * Each cursor owns one converter for each custom type. They turn UserRole and Visibility
     * values into the String form GroupData_ declares for role and visibility.
     */
    private final UserRelationTypeConverter roleConverter = new UserRelationTypeConverter();
    private final GroupVisibilityTypeConverter visibilityConverter = new GroupVisibilityTypeConverter();

    public GroupDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GroupData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GroupData entity) {
        // The three string lists are written first, one per call. Only this first call carries
        // PUT_FLAG_FIRST, which starts a new put, so it has to stay ahead of every other collect
        // in the method. A null list gets id 0 and is not written.
        List<String> generatedTags = entity.getGeneratedTags();
        int __id14 = generatedTags != null ? __ID_generatedTags : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id14, generatedTags);
        List<String> userTags = entity.getUserTags();
        int __id22 = userTags != null ? __ID_userTags : 0;
        collectStringList(cursor, 0, 0, __id22, userTags);
        List<String> unvisitedCategories = entity.getUnvisitedCategories();
        int __id8 = unvisitedCategories != null ? __ID_unvisitedCategories : 0;
        collectStringList(cursor, 0, 0, __id8, unvisitedCategories);
        String groupId = entity.getGroupId();
        // Scalars follow the same rule: a null value yields id 0, and the value paired with a 0 id
        // is not stored.
        int __id = groupId != null ? __ID_groupId : 0;
        UserRole role = entity.getRole();
        int __id2 = role != null ? __ID_role : 0;
        Visibility visibility = entity.getVisibility();
        int __id3 = visibility != null ? __ID_visibility : 0;
        String picture = entity.getPicture();
        int __id4 = picture != null ? __ID_picture : 0;
        // The converters run only when the id is non-zero, so a null role or visibility never
        // reaches convertToDatabaseValue and is passed as null instead.
        collect400000(cursor, 0, 0,
                __id, groupId,
                __id2, __id2 != 0 ? roleConverter.convertToDatabaseValue(role) : null,
                __id3, __id3 != 0 ? visibilityConverter.convertToDatabaseValue(visibility) : null,
                __id4, picture);
        String name = entity.getName();
        int __id5 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;
        String originalDescription = entity.getOriginalDescription();
        int __id7 = originalDescription != null ? __ID_originalDescription : 0;
        String location = entity.getLocation();
        int __id9 = location != null ? __ID_location : 0;
        collect400000(cursor, 0, 0,
                __id5, name,
                __id6, description,
                __id7, originalDescription,
                __id9, location);
        String slug = entity.getSlug();
        int __id10 = slug != null ? __ID_slug : 0;
        String lastPostDate = entity.getLastPostDate();
        int __id11 = lastPostDate != null ? __ID_lastPostDate : 0;
        Double latitude = entity.getLatitude();
        int __id12 = latitude != null ? __ID_latitude : 0;
        // Pairs of 0 and null or 0 fill slots this entity does not use. The four counters are sent
        // with their ids unconditionally because they are read without a null check. isBookmarked
        // becomes 1 or 0. A null latitude goes out as 0 with id 0, so it is skipped rather than
        // stored as 0.0.
        collect313311(cursor, 0, 0,
                __id10, slug,
                __id11, lastPostDate,
                0, null,
                0, null,
                __ID_numMembers, entity.getNumMembers(),
                __ID_postsCount, entity.getPostsCount(),
                __ID_commentCount, entity.getCommentCount(),
                __ID_unreadMessages, entity.getUnreadMessages(),
                __ID_isBookmarked, entity.isBookmarked() ? 1 : 0,
                0, 0,
                0, 0,
                __id12, __id12 != 0 ? latitude : 0);
        Double longitude = entity.getLongitude();
        int __id13 = longitude != null ? __ID_longitude : 0;
        // This closing call carries the entity's current id and PUT_FLAG_COMPLETE, and only
        // longitude has a live slot. In ObjectBox the returned id is newly assigned when the
        // entity's id is 0, and otherwise is the id passed in.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id13, __id13 != 0 ? longitude : 0);
        // Storing the id back means a later put of the same object updates this record instead of
        // inserting a second one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a GroupDataCursor for a transaction and native cursor handle; GroupData_ exposes one
     * instance of it as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<GroupData> {
        @Override
        public Cursor<GroupData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupDataCursor(tx, cursor, boxStore);
        }
    }
}
