package com.briveto.ft_home.model.map

/** A point drawn on the map: a morning sign-in point or a run task point. */
class GeoFenceEntity {
    var latitude = 0.0
    var longitude = 0.0
    var name = ""
    var id = ""
}
