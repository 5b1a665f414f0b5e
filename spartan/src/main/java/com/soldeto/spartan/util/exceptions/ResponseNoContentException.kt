package com.soldeto.spartan.util.exceptions

/** The server answered 204: it has nothing newer. */
class ResponseNoContentException : Exception()
