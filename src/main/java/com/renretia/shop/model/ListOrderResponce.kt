package com.renretia.shop.model

/**
 * The shop's list of orders, as the order screens (buy later, notifications, order review) receive it. Its callers read none of its fields yet.
 */
class ListOrderResponce
