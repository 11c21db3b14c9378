package org.bridato.manager.http

/** A response whose code is not success, carried as an exception. */
class MBusinessException(val code: Int, val businessErrorMsg: String) : RuntimeException(businessErrorMsg)
