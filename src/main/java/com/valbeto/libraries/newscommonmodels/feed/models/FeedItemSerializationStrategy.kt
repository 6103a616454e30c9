/*
 * Pairs FeedComponentSerializerFactory with the discriminator field name "type", under the
 * serializer name "FeedItem", as one shared FeedItem serializer.
 */
package com.valbeto.libraries.newscommonmodels.feed.models

import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import app.markup.render.ClassDiscriminatorSerializer

object FeedItemSerializationStrategy : ClassDiscriminatorSerializer<FeedItem>(
    stringDescriptorName = "FeedItem",
    serializerFactory = FeedComponentSerializerFactory(),
    classDiscriminator = "type"
)
