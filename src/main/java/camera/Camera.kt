package camera

/** The camera's state, handed to the no-op callbacks. */
class CameraState

/** A parameter of a camera session. */
class SessionParam
