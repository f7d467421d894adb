package com.priberia.assistant.entity.data;

// 影片排期
public class DataMovieDateTrendItem {
}
