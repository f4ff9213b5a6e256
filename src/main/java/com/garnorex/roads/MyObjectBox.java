package com.garnorex.roads;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import com.garnorex.roads.location.LocationSearchHistoryItem_;
import com.garnorex.roads.common.id.DeviceUUID_;
import com.garnorex.roads.groups.model.GroupData_;
import com.garnorex.roads.location.RouteSearchHistoryItem_;

/**
 * Starting point for working with your ObjectBox. All boxes are set up for your objects here.
 * <p>
 * First steps (Android): get a builder using {@link #builder()}, call {@link BoxStoreBuilder#androidContext(Object)},
 * call {@link BoxStoreBuilder#build()} to get a {@link BoxStore} to work with.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(LocationSearchHistoryItem_.__INSTANCE);
        builder.entity(DeviceUUID_.__INSTANCE);
        builder.entity(GroupData_.__INSTANCE);
        builder.entity(RouteSearchHistoryItem_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(4, 768525697629631389L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityLocationSearchHistoryItem(modelBuilder);
        buildEntityDeviceUUID(modelBuilder);
        buildEntityGroupData(modelBuilder);
        buildEntityRouteSearchHistoryItem(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityLocationSearchHistoryItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LocationSearchHistoryItem");
        entityBuilder.id(1, 377241360422367755L).lastPropertyId(8, 950972667220888937L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 703973673930501254L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("latitude", PropertyType.Double).id(2, 764631492691974087L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("longitude", PropertyType.Double).id(3, 369687274391506321L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("created", PropertyType.Long).id(4, 325964725934516200L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mapboxId", PropertyType.String).id(7, 899663326149838118L);
        entityBuilder.property("tag", PropertyType.String).id(8, 950972667220888937L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDeviceUUID(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DeviceUUID");
        entityBuilder.id(2, 780527226374392955L).lastPropertyId(2, 725933988993108112L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 912962853722095386L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("uuid", PropertyType.String).id(2, 725933988993108112L);

        entityBuilder.entityDone();
    }

    private static void buildEntityGroupData(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GroupData");
        entityBuilder.id(3, 46088226991806467L).lastPropertyId(22, 1137055266149782337L);

        entityBuilder.property("id", PropertyType.Long).id(1, 692078876900291471L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("isBookmarked", PropertyType.Bool).id(2, 698557363334202720L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("visibility", PropertyType.String).id(3, 952043186253930097L);
        entityBuilder.property("picture", PropertyType.String).id(4, 673639623724171441L);
        entityBuilder.property("name", PropertyType.String).id(5, 324506585105122796L);
        entityBuilder.property("description", PropertyType.String).id(6, 981597162284842313L);
        entityBuilder.property("numMembers", PropertyType.Int).id(7, 659571865855545158L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("postsCount", PropertyType.Int).id(8, 783463525160034835L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("commentCount", PropertyType.Int).id(9, 112533300859939012L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("unreadMessages", PropertyType.Int).id(10, 147277871453544853L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastPostDate", PropertyType.String).id(11, 208006715281668374L);
        entityBuilder.property("generatedTags", PropertyType.StringVector).id(12, 178213862531691155L);
        entityBuilder.property("userTags", PropertyType.StringVector).id(13, 702318279220485317L);
        entityBuilder.property("groupId", PropertyType.String).id(14, 578717175983811574L);
        entityBuilder.property("location", PropertyType.String).id(16, 618010195384487937L);
        entityBuilder.property("role", PropertyType.String).id(17, 90372992541161432L);
        entityBuilder.property("slug", PropertyType.String).id(18, 262898495580862620L);
        entityBuilder.property("originalDescription", PropertyType.String).id(19, 314364166801536819L);
        entityBuilder.property("unvisitedCategories", PropertyType.StringVector).id(20, 663288253100260630L);
        entityBuilder.property("latitude", PropertyType.Double).id(21, 171784958471332330L);
        entityBuilder.property("longitude", PropertyType.Double).id(22, 1137055266149782337L);

        entityBuilder.entityDone();
    }

    private static void buildEntityRouteSearchHistoryItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("RouteSearchHistoryItem");
        entityBuilder.id(4, 768525697629631389L).lastPropertyId(5, 960292420520752270L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 886509181309162598L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("routeId", PropertyType.String).id(2, 444587517852011416L);
        entityBuilder.property("name", PropertyType.String).id(3, 130228511643881966L);
        entityBuilder.property("created", PropertyType.Long).id(4, 498465142132587304L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("tag", PropertyType.String).id(5, 960292420520752270L);

        entityBuilder.entityDone();
    }
}
