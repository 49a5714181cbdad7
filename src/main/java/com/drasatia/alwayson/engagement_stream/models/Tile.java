package com.drasatia.alwayson.engagement_stream.models;

/**
 * A dashboard tile: the model type of the home screen's presenter, which loads no tile of its own.
 */
public class Tile {
}
