package com.renretia.shop.model

/**
 * A shop promotion, as the promotion detail screen receives it. Its callers read none of its fields yet.
 */
class Promotion
