/*
 * Each answer nests a code, then data with a status, then a result or a file list. There is one
 * class per kind: file jobs, picture translation, face detection, object counting and recognition.
 * Every property has a default, so an empty instance needs no arguments and its lists start empty.
 */
package com.common.bean

// Answers of /api/commit: a job status, its result and the files it produced

data class FileInfo(val url: String = "", val filename: String = "")

data class QueryResponseData(
    val status: String = "",
    val request_id: String = "",
    val files: List<FileInfo> = emptyList(),
)

data class QueryResponse(val code: Int = -1, val data: QueryResponseData = QueryResponseData())

data class PicTranslateResult(val content: String = "")

data class PicTranslateResponseData(
    val status: String = "",
    val result: PicTranslateResult = PicTranslateResult(),
    val files: List<FileInfo> = emptyList(),
)

data class PicTranslateResponse(
    val code: Int = -1,
    val data: PicTranslateResponseData = PicTranslateResponseData(),
)

data class FacePoint(val x: Double = 0.0, val y: Double = 0.0)

/**
 * left and top give the box's corner and width and height its size, so the right edge is left +
 * width; for example 10 + 40 = 50.
 */
data class Location(
    val left: Double = 0.0,
    val top: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0,
)

// landmark150 keeps the order of the answer
data class Face(
    val age: Double = 0.0,
    val location: Location = Location(),
    val landmark150: Map<String, FacePoint> = LinkedHashMap(),
)

/**
 * face_list defaults to empty, so code that reads the first face must first check that one exists.
 */
data class FaceResult(val face_list: List<Face> = emptyList())

data class FaceResponseData(val status: String = "", val result: FaceResult = FaceResult())

data class FaceResponse(val code: Int = -1, val data: FaceResponseData = FaceResponseData())

// a counted object: centre and radius in the picture's pixels
data class DetectPoint(val x: Float = 0f, val y: Float = 0f, val r: Float = 0f)

/**
 * count is a separate field from points, so nothing here makes it equal points.size.
 */
data class DetectResult(val count: Int = 0, val points: List<DetectPoint> = emptyList())

data class DetectResponseData(val status: String = "", val result: DetectResult = DetectResult())

data class DetectResponse(val code: Int = -1, val data: DetectResponseData = DetectResponseData())

data class RecognizeResult(val type: String = "", val content: String = "")

data class RecognizeResponseData(val status: String = "", val result: RecognizeResult = RecognizeResult())

data class RecognizeResponse(val code: Int = -1, val data: RecognizeResponseData = RecognizeResponseData())
